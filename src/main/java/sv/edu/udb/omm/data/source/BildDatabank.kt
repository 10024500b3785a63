package sv.edu.udb.omm.data.source

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import sv.edu.udb.omm.data.model.BildDao
import sv.edu.udb.omm.data.model.Bild

/**
 * Version 1 with no exported schema; changing the Bild entity needs a version bump and a
 * migration, or Room fails on open.
 */
@Database(entities = [Bild::class], version = 1, exportSchema = false)
abstract class BildDatabank : RoomDatabase(){
    abstract fun bildDao(): BildDao

    companion object {
        private var instance: BildDatabank? = null

        /**
         * Uses the application context so the single database never holds an Activity.
         */
        fun getDatabase(context: Context): BildDatabank {
            if (instance == null) {
                synchronized(BildDatabank::class) {
                    // Builds inside the lock on every call that saw null, so two racing callers
                    // can each build and the later one replaces the first.
                    instance = Room.databaseBuilder(
                        context.applicationContext, BildDatabank::class.java,"bild.db")
                        .build()
                }
            }
            return instance!!
        }
    }
}
