// Stand-in for the course library's Prompt, which no registry serves: written from
// Application's calls alone, with only the members that it calls.
package edu.cmu.cs.pattis.cs151xx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Prompt
{
  // Prints the prompt and reads one line from standard input; at the end of input the run ends,
  // so that a prompt with a default never asks forever.
  private static String ask(String prompt,String defaultShown)
  {
    System.out.print(prompt+(defaultShown == null ? "" : "["+defaultShown+"]")+": ");
    System.out.flush();
    ByteArrayOutputStream line=new ByteArrayOutputStream();
    try {
      int b;
      while ((b=System.in.read()) != '\n')
      {
        if (b == -1)
        {
          if (line.size() > 0) break;
          System.out.println();
          System.exit(0);
        }
        line.write(b);
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return line.toString().trim();
  }

  public static char forChar(String prompt,String allowed,char defaultValue)
  {
    for (;;)
    {
      String answer=ask(prompt,String.valueOf(defaultValue));
      if (answer.isEmpty()) return defaultValue;
      if (answer.length() == 1 && allowed.indexOf(answer.charAt(0)) >= 0) return answer.charAt(0);
      System.out.println("  Please enter one of: "+allowed);
    }
  }

  public static int forInt(String prompt)
  {
    return forInt(prompt,null);
  }

  public static int forInt(String prompt,int defaultValue)
  {
    return forInt(prompt,Integer.valueOf(defaultValue));
  }

  private static int forInt(String prompt,Integer defaultValue)
  {
    for (;;)
    {
      String answer=ask(prompt,defaultValue == null ? null : defaultValue.toString());
      if (answer.isEmpty() && defaultValue != null) return defaultValue;
      try {
        return Integer.parseInt(answer);
      } catch (NumberFormatException e) {
        System.out.println("  Please enter an integer");
      }
    }
  }

  public static boolean forBoolean(String prompt,boolean defaultValue)
  {
    for (;;)
    {
      String answer=ask(prompt,defaultValue ? "y" : "n").toLowerCase();
      if (answer.isEmpty()) return defaultValue;
      if (answer.equals("y") || answer.equals("yes")) return true;
      if (answer.equals("n") || answer.equals("no")) return false;
      System.out.println("  Please enter y(es) or n(o)");
    }
  }
}
