package org.selrabex.data.model

/**
 * The "error" object of a login error answer; no field of it is read.
 */
class LoginError
