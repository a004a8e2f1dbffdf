package com.meltevik.company.utils

/**
 * An error whose message is meant for the user.
 */
class BaseException(val errorMessage: String) : Exception(errorMessage)
