/*
 * Stand-in for the maker's native library tkcodetool, which can't be had. It only lets
 * System.loadLibrary("tkcodetool") succeed: its functions are not written, so calling one
 * still fails with UnsatisfiedLinkError.
 */
typedef int tkcodetool_stand_in;
