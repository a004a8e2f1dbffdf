/*
 * An empty public class with no fields, methods or behavior.
 */
package com.meltevik.company.params;

public class Placeholder {

}
