package com.solteto.juyouche;

public final class R {

}
