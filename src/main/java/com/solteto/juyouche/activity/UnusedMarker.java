/*
 * Empty class with no fields or methods.
 */
package com.solteto.juyouche.activity;

class UnusedMarker {
}
