/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package com.syrerio.naeman.Authentication.TypeOfLogin.Presenter;

class TypeOfLoginPresenter {

}
