/*
 * Empty class with no members.
 */
package de.Dramevia.mini.Methods;

public class Methoden {

}
