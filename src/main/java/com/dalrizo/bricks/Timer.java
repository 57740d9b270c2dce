/*
 * Measures the time from construction to end(); toString gives seconds to the millisecond, so
 * 1234567890 ns prints as 1.235s.
 */
package com.dalrizo.bricks;

public class Timer 
{
	private long startTime;
	private long totalNanos;
	
	public Timer()
	{
		startTime = System.nanoTime();
	}
	
	public void end()
	{
		totalNanos = System.nanoTime() - startTime;
	}
	
	@Override
    public String toString() 
	{
		return Math.round(totalNanos / 1000000f) / 1000f + "s";
	}
}
