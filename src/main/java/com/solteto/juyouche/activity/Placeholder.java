/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package com.solteto.juyouche.activity;

class Placeholder {
}
