/*
 * Checks Application's closest-pair searches. One test runs main on scripted standard input and
 * reads the pair lines from its printed report. The others check brute force on a known pair, and
 * check the sorted and hash searches against brute force on seeded random sets. Results are
 * compared by distance, since equal distances may yield different pairs.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Point2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Random;
import java.util.Set;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.Test;

class ApplicationTest
{
  @Test
  void driverRunsBruteAndChecksIt()
  {
    // b)rute, 20 points, default arrays and times, no display, brute check, no test again
    InputStream in=System.in;
    PrintStream out=System.out;
    ByteArrayOutputStream printed=new ByteArrayOutputStream();
    try {
      // Input ends after the last answer, so any further prompt would meet end of input and end
      // the run.
      System.setIn(new ByteArrayInputStream("b\n20\n\n\nn\ny\nn\n".getBytes()));
      System.setOut(new PrintStream(printed,true));
      Application.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    String text=printed.toString();
    // Each pair is the text between its heading and the next blank line.
    String reference=text.split("Reference Points are\n")[1].split("\n\n")[0];
    String closest=text.split("Closest Points are\n")[1].split("\n\n")[0];
    assertTrue(reference.matches("Point2D.Double\\[.*\\]\n and Point2D.Double\\[.*\\]"),reference);
    assertEquals(reference,closest);
    assertTrue(text.matches("(?s).*Average Time = [0-9.E-]+ seconds.*"),text);
  }

  @Test
  void bruteFindsKnownPair()
  {
    Point2D.Double a=new Point2D.Double(0.5,0.52), b=new Point2D.Double(0.5,0.5);
    Point2D.Double[] p={new Point2D.Double(0.1,0.1),new Point2D.Double(0.9,0.9),a,b,
                        new Point2D.Double(0.2,0.8)};
    // Comparing as sets accepts the pair in either order.
    assertEquals(Set.of(a,b),Set.of(Application.bruteFindClosest(p)));
  }

  // Random sets of 2 to 201 points, on a fixed seed, against brute force by distance; with
  // columns > 0 the x values fall on that many vertical lines, so that many points share an x
  private static void assertMatchesBrute(UnaryOperator<Point2D.Double[]> find,int columns)
  {
    Random random=new Random(151);
    for (int set=0;set < 2000;set++)
    {
      Point2D.Double[] p=new Point2D.Double[2+random.nextInt(200)];
      for (int i=0;i < p.length;i++)
        p[i]=new Point2D.Double(columns == 0 ? random.nextDouble() : random.nextInt(columns)/(double)columns,
                                random.nextDouble());
      Point2D.Double[] ref=Application.bruteFindClosest(p);
      Point2D.Double[] got=find.apply(p);
      // A delta of 0.0 demands the exact same distance, which is possible because both searches
      // measure the same stored points.
      assertEquals(ref[0].distance(ref[1]),got[0].distance(got[1]),0.0,"set "+set+" of "+p.length);
    }
  }

  @Test
  void sortedMatchesBrute()
  { assertMatchesBrute(Application::sortedFindClosest,0);
    // Five columns put x on 0, 0.2, 0.4, 0.6 or 0.8, so many points share each x.
    assertMatchesBrute(Application::sortedFindClosest,5);
  }

  @Test
  void hashMatchesBrute()
  { assertMatchesBrute(Application::hashFindClosest,0); }
}
