import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Point2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Set;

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
      System.setIn(new ByteArrayInputStream("b\n20\n\n\nn\ny\nn\n".getBytes()));
      System.setOut(new PrintStream(printed,true));
      Application.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    String text=printed.toString();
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
    assertEquals(Set.of(a,b),Set.of(Application.bruteFindClosest(p)));
  }
}
