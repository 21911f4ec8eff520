package com.alnovia.auto.ace;

public final class R {
    private R() {
    }
}
