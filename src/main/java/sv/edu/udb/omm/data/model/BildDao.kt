/*
 * Room DAO that reads from the Bild table, fetching either one row matched on KEY or every row.
 */
package sv.edu.udb.omm.data.model

import androidx.room.Dao
import androidx.room.Query

@Dao
interface BildDao{
    @Query("select * from Bild where KEY = :key")
    fun findByKey(key:String): Bild
    @Query("SELECT * FROM Bild")
    fun getBilder() : List<Bild>
}
