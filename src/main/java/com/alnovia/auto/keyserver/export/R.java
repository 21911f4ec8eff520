package com.alnovia.auto.keyserver.export;

public final class R {
    private R() {
    }

}
