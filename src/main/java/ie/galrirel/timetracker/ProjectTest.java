/*
 * Runs JUnit 3 tests against the project table through a live database connection. setUp first
 * calls tearDown to delete any rows with mrq MRQJUNIT, then inserts one fixture project, and
 * tearDown deletes it again after each test. The test methods only print their names, so a run
 * passes whenever the fixture insert succeeds.
 */
package ie.galrirel.timetracker;

import ie.galrirel.common.ConnectDB;
import ie.galrirel.common.DCException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ProjectTest extends TestCase	{
	/**
	 * These are set and cleared inside tearDown, and no test reads them.
	 */
	private ConnectDB testConn;
	private Connection c;
	public static Test suite()	{
		return new TestSuite(ProjectTest.class);
	}
	
	public void setUp()	{
		System.out.println("Setup");
		
		// Calling tearDown first removes rows left by an earlier run before the new insert.
		tearDown();
		Project p = new Project();
		
		p.setSer(0);
		p.setMRQ("MRQJUNIT");
		p.setDescription("JUNIT TEST");
		p.setDepot(1);
		p.setCustomerCode("JU 0001");
		
		try {
			// A DCException fails the test here, so the test method does not run.
			p.insert();
		} catch (DCException e) {
			fail(e.getMessage());
		}
	}

	public void tearDown()	{
		System.out.println("");
		System.out.println("**** Executing tearDown ****");
		testConn = new ConnectDB();
		c = testConn.getConnection();
		Statement s = null;

		try	{
			s = c.createStatement();
			// Deletes by the fixture's mrq value rather than by ser, which setUp sets to 0.
			s.executeUpdate("delete from project where mrq = 'MRQJUNIT'");
			s.close();
		}
		catch (SQLException e)	{
			// SQL errors are only printed, so a failed cleanup never fails a test.
			System.out.println("Teardown Error SetUp: " + e.getMessage());
		}

		testConn = null;
		c = null;
		s = null;
				
		
		System.out.println("**** Finishing tearDown ****");			
		System.out.println("");
	}
	
	public void testGetSerial()	{
		System.out.println("testGetSerial");
		
	}
	
	public void testSetSerial()	{
		System.out.println("testSetSerial");
		
	}

	public void testGetMRQ()	{
		System.out.println("testGetMRQ");
		
	}
	
	public void testSetMRQ()	{
		System.out.println("testSetMRQ");
		
	}

	public void testGetDescription()	{
		System.out.println("testGetDescription");

	}
	
	public void testSetDescription()	{
		System.out.println("testSetDescription");
		
	}

	public void testGetDepot()	{
		System.out.println("testGetDepot");

	}
		
	public void testSetDepot()	{
		System.out.println("testSetDepot");
		
	}

	public void testGetCustomerCode()	{
		System.out.println("testGetCustomerCode");

	}
	
	public void testSetCustomerCode()	{
		System.out.println("testSetCustomerCode");
		
	}

	public void testGetEstimatedHours()	{
		System.out.println("testGetEstimatedHours");

	}
	
	public void testSetEstimatedHours()	{
		System.out.println("testSetEstimatedHours");
		
	}

	public void testGetIncome()	{
		System.out.println("testGetIncome");

	}
	
	public void testSetIncome()	{
		System.out.println("testSetIncome");
		
	}

	public void testGetCost()	{
		System.out.println("testGetCost");

	}
	
	public void testSetCost()	{
		System.out.println("testSetCost");
		
	}
	
	public void testGetComboModel()	{
		System.out.println("testGetComboModel");
		
	}

		
	/**
	 * Runs the whole suite in the text runner when the class is started as a program.
	 */
	public static void main(String[] args)	{
		TestRunner.run(suite());
	}
}
