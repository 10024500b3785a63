package sv.edu.udb.omm.galery

// Fragment argument keys, currently unused
private const val ARG_PARAM1 = "param1"
/**
 * Neither key is read anywhere in these files.
 */
private const val ARG_PARAM2 = "param2"
