package com.e1c.langtool.collector;

/** Stand-in for the translation tool's collecting parameters. */
public interface ICollectingParameters {
}
