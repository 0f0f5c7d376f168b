package com.selnera;

public abstract class EmptyBase {
}
