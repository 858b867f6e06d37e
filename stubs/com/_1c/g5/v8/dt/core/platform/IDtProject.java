package com._1c.g5.v8.dt.core.platform;

/** Stand-in for the host's project. */
public interface IDtProject {
}
