/*
 * Process-wide static timing and file counters, shared by every model load.
 */
package com.dalrizo.bricks.ModelParser;

public class Timings {
    public static long parseTime = 0;
    public static long compileTime = 0;

    public static long readTime = 0;
    public static int filesFound = 0;
    public static int filesRead = 0;
}
