// Stand-in for the course library's Timer, which no registry serves: written from Application's
// calls alone. A stopwatch that adds up each start..stop span.
package edu.cmu.cs.pattis.cs151xx;

public class Timer
{
  private long startedAt;
  private long elapsedNanos;

  public void start()
  { startedAt=System.nanoTime(); }

  public void stop()
  { elapsedNanos+=System.nanoTime()-startedAt; }

  // The total of all spans, in seconds
  public double getElapsed()
  { return elapsedNanos/1e9; }
}
