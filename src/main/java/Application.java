import edu.cmu.cs.pattis.cs151xx.Prompt;
import edu.cmu.cs.pattis.cs151xx.Timer;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

//                              Calculating Closest Pair of Points
//                              ----------------------------------

public class Application
{
//-----  Create comparators for points that compare by x and y values to allow sorting

  private static Comparator byX =
      new Comparator()
      { public int compare(Object o1,Object o2)
          { Point2D.Double p1=(Point2D.Double)o1;
            Point2D.Double p2=(Point2D.Double)o2;
            // Returns the sign rather than casting diff to int, because differences such as
            // 0.3-0.7=-0.4 would truncate to 0 and compare as equal.
            double diff=p1.getX()-p2.getX();
            if (diff < 0) return -1;
            if (diff ==0) return 0;
            return 1;
          }
      };

  private static Comparator byY =
      new Comparator()
      { public int compare(Object o1,Object o2)
          { Point2D.Double p1=(Point2D.Double)o1;
            Point2D.Double p2=(Point2D.Double)o2;
            double diff=p1.getY()-p2.getY();
            if (diff < 0) return -1;
            if (diff ==0) return 0;
            return 1;
          }
      };

//-----  1. The first direct algorithm: Calculate all possible pairs

static Point2D.Double[] bruteFindClosest (Point2D.Double[] p)
{
int i1=-1,i2=-1;

  double minDistance=Double.MAX_VALUE,dist;

  for (int i=0;i < p.length;i++)
    for (int j=i+1;j < p.length;j++)
      if ((dist=p[i].distance(p[j])) < minDistance)
        { i1=i; i2=j; minDistance=dist;
        }
    // Needs at least two points; with fewer, i1 stays -1 and the index throws.
    return new Point2D.Double[]{p[i1],p[i2]};
}

//-----  Divide and conquer step: closest pair from points sorted by x (pX) and by y (pY)

static Point2D.Double[] closestPair(Point2D.Double[] pX,Point2D.Double[] pY)
{
  // If less than or equal to 5 points, compute via brute force algorithm
  if (pX.length <= 5) return bruteFindClosest(pX);
  // Otherwise compute closest pairs in each half independently and also the cut line
  int cutPoint=(pX.length+1)/2;
  // cutPoint rounds up, so the left half takes the extra point. Recursion only happens above 5
  // points, so with 6 points the halves get 3 and 3, and the brute-force base case always has at
  // least one pair.
  Point2D.Double[] qX=new Point2D.Double[cutPoint];
  Point2D.Double[] qY=new Point2D.Double[cutPoint];
  Point2D.Double[] rX=new Point2D.Double[pX.length-cutPoint];
  Point2D.Double[] rY=new Point2D.Double[pX.length-cutPoint];

  for (int i=0;i < cutPoint;i++)
    qX[i]=pX[i];
  for (int i=cutPoint;i < pX.length;i++)
    rX[i-cutPoint]=pX[i];
  double xLine=qX[cutPoint-1].getX();

  // Split pY in one pass, keeping y order: points left of the cut line go to qY, right of it to
  // rY, and as many of those on the line go to qY as qX holds.
  int onLine=0,qLength=0,rLength=0;
  for (int i=cutPoint-1;i >= 0 && qX[i].getX() == xLine;i--)
    onLine++;
  for (int i=0;i < pY.length;i++)
    if (pY[i].getX() < xLine || (pY[i].getX() == xLine && onLine-- > 0))
      qY[qLength++]=pY[i];
    else
      rY[rLength++]=pY[i];

  Point2D.Double[] qClosest=closestPair(qX,qY);
  Point2D.Double[] rClosest=closestPair(rX,rY);

  double delta=Math.min(qClosest[0].distance(qClosest[1]),rClosest[0].distance(rClosest[1]));

  // Write the points that are within delta of the cutting line to sY,
  // keeping them in increasing y order

  Point2D.Double[] sY=new Point2D.Double[pY.length];
  int sYLength=0;

  // Scanning pY in order keeps sY sorted by y.
  for (int i=0;i < pY.length;i++)
    if (Math.abs(pY[i].getX()-xLine) < delta) sY[sYLength++]=pY[i];

  // Compute the closest pair in the strip
  int i1=-1,i2=-1;
  double minDist=Double.MAX_VALUE,dist;

  for (int i=0;i < sYLength;i++)
    for (int j=i+1;j < i+16 && j < sYLength;j++)
      if ((dist=sY[i].distance(sY[j]))<minDist)
        { i1=i; i2=j; minDist=dist;
        }
  // If the strip holds fewer than two points, minDist stays at Double.MAX_VALUE and i1 stays -1.
  // The strip result is used only when it beats delta.
  if (minDist<delta)
    return new Point2D.Double[]{sY[i1],sY[i2]};
  else if (qClosest[0].distance(qClosest[1]) < rClosest[0].distance(rClosest[1]))
    return qClosest;
  else
    return rClosest;
}

//-----  2. The first improved algorithm: Use a divide and conquer paradigm to find the closest pair

  static Point2D.Double[] sortedFindClosest(Point2D.Double[] p)
  {
    Point2D.Double[] pX=new Point2D.Double[p.length];
    Point2D.Double[] pY=new Point2D.Double[p.length];

    // pX and pY share the same point objects and are only reordered, each by its own comparator.
    for (int i=0;i < p.length;i++)
      pX[i]=pY[i]=p[i];
    Arrays.sort(pX,byX);
    Arrays.sort(pY,byY);

    return closestPair(pX,pY);
  }

//-----  3. A second improved algorithm: Guess a variable delta
//                   and use hashing to only consider close points and check them

static void rehash(Map map,double delta,Point2D.Double[] p,int length)
{
  // The cell size depends on delta, so keys built with an older delta no longer match and must be
  // dropped.
  map.clear();

  for (int i=0;i < length;i++)
  {
    // Cells are delta/2 wide, so two points at least delta apart never share one, and the cast
    // truncates toward zero. With coordinates in [0,1), the cell indices are never negative.
    int cellX=(int)(p[i].getX()/(delta/2));
    int cellY=(int)(p[i].getY()/(delta/2));

    map.put(new Point(cellX,cellY),p[i]);
  }
}

static Point2D.Double[] hashFindClosest(Point2D.Double[] p)
{
  Map<Point,Point2D.Double> map=new HashMap();

  // Needs at least two points; the first pair seeds delta.
  Point2D.Double p1=p[0], p2=p[1];
  double delta=p1.distance(p2);

  rehash(map,delta,p,2);

  for (int i=2;i < p.length;i++)
  {
    int cellX=(int)(p[i].getX()/(delta/2));
    int cellY=(int)(p[i].getY()/(delta/2));
    boolean changed=false;

    for (int j=cellX-2;j <= cellX+2;j++)
      for (int k=cellY-2;k <= cellY+2;k++)
      {
        Point2D.Double pStar=map.get(new Point(j,k));
        if (pStar != null)
        {
          double dist;
          // The comparison is strict, so an equally close later pair does not replace the current
          // one.
          if ((dist=pStar.distance(p[i])) < delta)
          {
            changed=true;
            p1=pStar;
            p2=p[i];
            delta=dist;
          }
        }
      }

    // When delta shrinks, every point seen so far (0..i) is reinserted using the new cell size.
    // Otherwise only p[i] is added.
    if (changed)
      rehash(map,delta,p,i+1);
    else
      map.put(new Point(cellX,cellY),p[i]);
  }
  return new Point2D.Double[]{p1,p2};
}

//-----  Driver to build arrays with random points and time each algorithm


public static void main (String[] args)
{
  do {

      // Prompt for parameters: which algorithm, # of points, # of different arrays to test,
      //    # of times to test each array

      char toTest=Prompt.forChar("Enter b)rute, h)ash, or s)ort","bhs",'h');
      int n=Prompt.forInt("Enter # of Points");
      // At least one array and one time each, so that points are filled and answer is found
      int diffs=Math.max(1,Prompt.forInt("Enter # of test arrays",5));
      int times=Math.max(1,Prompt.forInt("Enter # of times to test each array",5));

      Point2D.Double[] points=new Point2D.Double[n];
      Timer timer=new Timer();
      Point2D.Double[] answer=null;

      // Create different point arrays and test on each

      for (int diff=1;diff<=diffs;diff++)
      {
    	  // Fill array points with random points
    	  for (int i=0;i < n;i++)
          { 
            points[i]=new Point2D.Double(Math.random(),Math.random());
          }
    	  timer.start();
          // Find the closest pair from the set points
          for (int time=1;time <= times;time++)
    	  {
    	      if (toTest=='h') answer=hashFindClosest(points);
              if (toTest=='b') answer=bruteFindClosest(points);
              if (toTest=='s') answer=sortedFindClosest(points);
    	  }
          timer.stop();

      }

      // Display the points if wanted

    if (Prompt.forBoolean("\nDisplay Points",n<=50))
      for (int i=0;i<n;i++)
        System.out.println(points[i]);

    // Check the answer using a brute force algorithm if wanted and you have not used brute

    if (Prompt.forBoolean("\nCalculate via brute (for checking)",toTest != 'b' && n>=50))
    { Point2D.Double[] ref=bruteFindClosest(points);
      System.out.println("\nReference Points are\n"+ref[0]+"\n and "+ref[1]);
    }

    System.out.println("\nClosest Points are\n"+answer[0]+"\n and "+answer[1]);

    // Display the average time each test takes

    System.out.println("\nAverage Time = "+timer.getElapsed()/(diffs*times)+" seconds");
  } while (Prompt.forBoolean("\nTest again",true));
}
}
