/*
 * Two load levels, HIGH and LOW, with no attached data.
 */
package io.intrepid.sonde.models;

public enum MemoryLoad {
	HIGH, LOW
}
