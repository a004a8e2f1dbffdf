/*
 * Holds an operation's outcome as a numeric code and a message, where code 0 means success and any
 * other code means failure.
 */
package com.dortefen.wos;

public class OperationResult {
    private int errorCode;
    private String errorMsg;

    public static OperationResult success(){
        return new OperationResult(0,"SUCCESS");
    }

    public OperationResult(int errorCode,String errorMsg){
        this.errorCode=errorCode;
        this.errorMsg=errorMsg;
    }

    public boolean isSuccess(){
        return errorCode==0;
    }

    public boolean isFailure(){
        return errorCode!=0;
    }

    @Override
    public String toString() {
        return "code:"+errorCode+",msg:"+errorMsg;
    }
}
