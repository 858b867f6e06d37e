package com.e1c.langtool.storage;

/** Stand-in for the translation tool's storage id. */
public record StorageID(String id) {
}
