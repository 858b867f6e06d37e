package com._1c.g5.v8.dt.core.platform;

/** Stand-in for the host's configuration project manager. */
public interface IV8ProjectManager {
}
