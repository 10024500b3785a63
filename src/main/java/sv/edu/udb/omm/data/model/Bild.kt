package sv.edu.udb.omm.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity whose table is named Bild, matching the DAO queries; KEY is the primary key, so
 * inserting a duplicate KEY fails unless replaced.
 */
@Entity
data class Bild(@PrimaryKey var KEY : Int, var TITULO : String, var PATH_S : String, var PATH_N : String){}
