/*
 * Holds a static Main reference, which Main.onCreate sets to the running activity.
 */
package com.example.testingjar;

public class test {

	public static Main instance;

}
