package com.selnera;

public abstract class EmptyHolder {
}
