package sv.edu.udb.omm.data.source

import android.util.Log
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WebAccess {

    /**
     * Built once, on first use, and shared by every caller.
     */
    val getClient: OMMService by lazy{
        Log.d("TAG","Creating retrofit client")
        // Gson maps the JSON bodies onto the Model result classes. The setting omm.baseUrl
        // points the client at another server.
        Retrofit.Builder()
            .baseUrl(System.getProperty("omm.baseUrl", "https://observatory.example/omm/public/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OMMService::class.java)
    }


}
