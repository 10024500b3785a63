/*
 * Declares two file-private string keys for fragment argument bundles.
 */
package sv.edu.udb.omm.schedule

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
