package com.bellenor.loader.target

/**
 * A target that serves one load at a time: a new load into it cancels the one it had (ActiveJobs).
 */
interface Reusable
