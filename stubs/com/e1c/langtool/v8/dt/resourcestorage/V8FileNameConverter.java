package com.e1c.langtool.v8.dt.resourcestorage;

/** Stand-in for the translation tool's file name converter. */
public class V8FileNameConverter
		implements IV8FileNameConverter {
}
