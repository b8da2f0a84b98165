package com.sylerel.medical.app.ui.features.common

/** The classify service gave no usable result for a task. */
class ResultTaskException(message: String) : Exception(message)

/** The classify service refused the client's token. */
class AuthenticationException(message: String) : Exception(message)

/** The upload answer carried no task id. */
class TaskIdRetrievalException(message: String) : Exception(message)
