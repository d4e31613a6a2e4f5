package ie.galrirel.timetracker;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Every test here calls fail unconditionally, so running this suite always reports failures.
 */
public class TaskTest extends TestCase
{
    
    public TaskTest(String testName)
    {
        super(testName);
    }

    /**
     * The suite is built by reflection over the test* methods of this class.
     */
    public static Test suite()
    {
        TestSuite suite = new TestSuite(TaskTest.class);
        
        return suite;
    }

    /**
     * Each test prints its own name first, so the console output shows which case was running when
     * it failed.
     */
    public void testSetTableName()
    {
        System.out.println("testSetTableName");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testGetSerial()
    {
        System.out.println("testGetSerial");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testSetSerial()
    {
        System.out.println("testSetSerial");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testGetEmployee()
    {
        System.out.println("testGetEmployee");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testSetEmployee()
    {
        System.out.println("testSetEmployee");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testGetStartTimeStamp()
    {
        System.out.println("testGetStartTimeStamp");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testGetStopTimeStamp()
    {
        System.out.println("testGetStopTimeStamp");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testSetStartTimeStamp()
    {
        System.out.println("testSetStartTimeStamp");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testSetStopTimeStamp()
    {
        System.out.println("testSetStopTimeStamp");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testGetDescription()
    {
        System.out.println("testGetDescription");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testSetDescription()
    {
        System.out.println("testSetDescription");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testGetActivity()
    {
        System.out.println("testGetActivity");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testSetActivity()
    {
        System.out.println("testSetActivity");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testGetStatus()
    {
        System.out.println("testGetStatus");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    public void testSetStatus()
    {
        System.out.println("testSetStatus");
        
        // TODO add your test code here.
        fail("The test case is empty.");
    }

    
}
