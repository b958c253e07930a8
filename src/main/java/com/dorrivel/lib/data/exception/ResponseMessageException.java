/*
 * Carries a server response's error type and message as an exception, copying both at construction
 * and keeping the whole response; RequestResultException reads the two fields for its message.
 */
package com.dorrivel.lib.data.exception;

import com.dorrivel.lib.data.response.ResponseMessage;

public final class ResponseMessageException extends Exception {

  private final String errorType;
  private final String errorMessage;
  private ResponseMessage response;

  public ResponseMessageException(ResponseMessage response) {
    super("ResponseMessage " + response.errorType + " " + response.errorMessage);
    this.errorType = response.errorType;
    this.errorMessage = response.errorMessage;
    this.response = response;
  }

  public String errorType() {
    return errorType;
  }

  public String errorMessage() {
    return errorMessage;
  }

  public ResponseMessage response() {
    return response;
  }
}
