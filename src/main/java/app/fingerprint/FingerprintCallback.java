/*
 * Bridges platform fingerprint callbacks to an AuthListener found as the third element of the
 * ObjectTriple held in host.delegate. Errors are forwarded unchanged. Failures and help texts are
 * pushed into holders on the AuthViewModel that the listener references, but only while that view
 * model is still reachable. On success the platform CryptoObject is unpacked into an ObjectTriple,
 * then into a DownloadRecord wrapping whichever of cipher, signature or MAC was present, and
 * handed to the listener inside an AuthResult.
 */
package app.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.lifecycle.F_2;

import app.observer.DownloadRecord;

import biometric.AuthListener;
import biometric.AuthResult;
import biometric.AuthViewModel;

import compat.AuthCallbackCompat;

import holder.ObjectTriple;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Every callback reaches the listener through this object's delegate; it is set once in the
     * constructor.
     */
    public final AuthCallbackCompat host;

    public FingerprintCallback(AuthCallbackCompat callback) {
        this.host = callback;
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationError(int errorCode, CharSequence charSequence) {
        ((AuthListener) ((ObjectTriple) this.host.delegate).third).onError(errorCode, charSequence);
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationFailed() {
        // If the referenced view model has been cleared, the failure is dropped without any
        // report.
        Reference reference = ((AuthListener) ((ObjectTriple) this.host.delegate).third).viewModelRef;
        if (reference.get() != null) {
            AuthViewModel viewModel = (AuthViewModel) reference.get();
            // Failures are recorded only while the prompt is marked as showing.
            if (viewModel.promptShowing) {
                // The holder is created lazily on the first failure, so it can stay null until
                // then.
                if (viewModel.failurePending == null) {
                    viewModel.failurePending = new F_2();
                }
                AuthViewModel.updateValue(viewModel.failurePending, Boolean.TRUE);
            }
        }
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationHelp(int helpCode, CharSequence charSequence) {
        Reference reference = ((AuthListener) ((ObjectTriple) this.host.delegate).third).viewModelRef;
        if (reference.get() != null) {
            AuthViewModel viewModel = (AuthViewModel) reference.get();
            // Created on first use; each help message then replaces the previous value.
            if (viewModel.helpMessage == null) {
                viewModel.helpMessage = new F_2();
            }
            AuthViewModel.updateValue(viewModel.helpMessage, charSequence);
        }
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        ObjectTriple cryptoHolder;
        FingerprintManager.CryptoObject cryptoObject = authenticationResult.getCryptoObject();
        if (cryptoObject != null) {
            // Cipher takes priority over signature, and signature over MAC; if none is set, the
            // holder stays null.
            if (cryptoObject.getCipher() != null) {
                cryptoHolder = new ObjectTriple(cryptoObject.getCipher());
            } else {
                cryptoHolder = cryptoObject.getSignature() != null ? new ObjectTriple(cryptoObject.getSignature()) : cryptoObject.getMac() != null ? new ObjectTriple(cryptoObject.getMac()) : null;
            }
        } else {
            cryptoHolder = null;
        }
        AuthCallbackCompat callback = this.host;
        // Dereferences host, so a null host fails here with NullPointerException.
        callback.getClass();
        DownloadRecord downloadRecord = null;
        if (cryptoHolder != null) {
            // Reads the triple back slot by slot: second as Cipher, first as Signature, third as
            // Mac, again preferring the cipher.
            Cipher cipher = (Cipher) cryptoHolder.second;
            if (cipher != null) {
                downloadRecord = new DownloadRecord(cipher);
            } else {
                Signature signature = (Signature) cryptoHolder.first;
                if (signature != null) {
                    downloadRecord = new DownloadRecord(signature);
                } else {
                    Mac mac = (Mac) cryptoHolder.third;
                    if (mac != null) {
                        downloadRecord = new DownloadRecord(mac);
                    }
                }
            }
        }
        // Without a crypto object the record is null, and success is still reported.
        AuthResult authResult = new AuthResult(downloadRecord, 2);
        ((AuthListener) ((ObjectTriple) callback.delegate).third).onSuccess(authResult);
    }
}
