package sv.edu.udb.omm

/**
 * Argument keys for this fragment's bundle; the file declares no fragment that reads them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
