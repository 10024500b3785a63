/*
 * Declares three Retrofit GET endpoints; each fills the braced path segments from its arguments
 * and returns an unstarted Call for the caller to enqueue or execute.
 */
package sv.edu.udb.omm.data.source

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import sv.edu.udb.omm.data.model.Model

interface OMMService {
    /**
     * Events and schedule share path shape and result type, differing only in their fixed segment.
     */
    @GET("eventos/json/celeste/{cantidad}/{fechaInicio}/{fechaFin}")
    fun getEvents(
        @Path("cantidad") cantidad: Int?,
        @Path("fechaInicio") fechaInicio: String,
        @Path("fechaFin") fechaFin: String
    ): Call<Model.DataResult>

    @GET("eventos/json/observatorio/{cantidad}/{fechaInicio}/{fechaFin}")
    fun getSchedule(
        @Path("cantidad") cantidad: Int,
        @Path("fechaInicio") fechaInicio: String,
        @Path("fechaFin") fechaFin: String
    ): Call<Model.DataResult>

    @GET("multimedia/tag/json/{idTipo}")
    fun getImages(@Path("idTipo") idTipo: Int): Call<Model.ImageResult>
}
