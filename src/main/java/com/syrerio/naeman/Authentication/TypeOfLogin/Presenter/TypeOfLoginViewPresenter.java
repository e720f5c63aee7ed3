/*
 * Empty package-private interface that declares no methods or constants.
 */
package com.syrerio.naeman.Authentication.TypeOfLogin.Presenter;

interface TypeOfLoginViewPresenter {

}
