/*
 * Declares two private argument-key constants that are visible only within this file.
 */
package sv.edu.udb.omm.galery

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
