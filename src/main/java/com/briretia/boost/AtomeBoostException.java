/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.briretia.boost;

public class AtomeBoostException extends RuntimeException{
    public AtomeBoostException(String message){
        super(message);
    }
}
