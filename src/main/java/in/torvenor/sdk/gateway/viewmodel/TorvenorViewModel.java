package in.torvenor.sdk.gateway.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import in.torvenor.sdk.gateway.model.TorvenorConfig;

import java.util.HashMap;

/**
 * ViewModel class for managing and storing UI-related data.
 */
@Keep
public class TorvenorViewModel extends ViewModel {
    /**
     * Always non-null, so observers can bind to it before any state is set.
     */
    @NonNull
    private final ObservableField<Object> currentState = new ObservableField<>();

    @Nullable
    private TorvenorConfig config;

    @Nullable
    private String identifier;

    @Nullable
    private String tokenId;

    @Nullable
    private String txnId;

    @Nullable
    private String documentId;

    @Nullable
    private String company;

    @Nullable
    private String mode;

    /**
     * Defaults to a fixed version string that is sent as the android_sdk_version query parameter
     * when the login URL is built.
     */
    @Nullable
    private String aarVersion ="5.0.1";

    /**
     * Entries are turned into query parameters of the login URL; keys starting with dg_ lose that
     * prefix.
     */
    @Nullable
    private HashMap<String, String> additionalData;

    /**
     * Returns the version of the AAR (Android Archive) being used.
     *
     * @return The version of the AAR.
     */
    @Nullable
    public final String getAarVersion() {
        return this.aarVersion;
    }

    /**
     * Returns the additional data associated with the TorvenorViewModel.
     *
     * @return The additional data as a HashMap.
     */
    @Nullable
    public final HashMap<String, String> getAdditionalData() {
        return this.additionalData;
    }

    /**
     * Returns the company associated with the TorvenorViewModel.
     *
     * @return The company name.
     */
    @Nullable
    public final String getCompany() {
        return this.company;
    }

    /**
     * Returns the TorvenorConfig object associated with the TorvenorViewModel.
     *
     * @return The TorvenorConfig object.
     */
    public final TorvenorConfig getConfig() {
        // Can return null before setConfig is called, even though this getter is not annotated
        // nullable.
        return this.config;
    }

    /**
     * Returns the current state of the TorvenorViewModel.
     *
     * @return The current state as an observable field.
     */
    @NonNull
    public final ObservableField<Object> getCurrentState() {
        return this.currentState;
    }

    /**
     * Returns the document ID associated with the TorvenorViewModel.
     *
     * @return The document ID.
     */
    @Nullable
    public final String getDocumentId() {
        return this.documentId;
    }

    /**
     * Returns the identifier associated with the TorvenorViewModel.
     *
     * @return The identifier.
     */
    @Nullable
    public final String getIdentifier() {
        return this.identifier;
    }

    /**
     * Returns the mode of operation associated with the TorvenorViewModel.
     *
     * @return The mode of operation.
     */
    @Nullable
    public final String getMode() {
        return this.mode;
    }

    /**
     * Returns the token ID associated with the TorvenorViewModel.
     *
     * @return The token ID.
     */
    @Nullable
    public final String getTokenId() {
        return this.tokenId;
    }

    /**
     * Returns the transaction ID associated with the TorvenorViewModel.
     *
     * @return The transaction ID.
     */
    @Nullable
    public final String getTxnId() {
        return this.txnId;
    }

    /**
     * Sets the version of the AAR (Android Archive) being used.
     *
     * @param aarVersion The version of the AAR.
     */
    public final void setAarVersion(@Nullable String aarVersion) {
        this.aarVersion = aarVersion;
    }

    /**
     * Sets the additional data associated with the TorvenorViewModel.
     *
     * @param additionalData The additional data as a HashMap.
     */
    public final void setAdditionalData(@Nullable HashMap<String, String> additionalData) {
        this.additionalData = additionalData;
    }

    /**
     * Sets the company associated with the TorvenorViewModel.
     *
     * @param company The company name.
     */
    public final void setCompany(@Nullable String company) {
        this.company = company;
    }

    /**
     * Sets the TorvenorConfig object associated with the TorvenorViewModel.
     *
     * @param config The TorvenorConfig object.
     */
    public final void setConfig(@Nullable TorvenorConfig config) {
        this.config = config;
    }

    /**
     * Sets the document ID associated with the TorvenorViewModel.
     *
     * @param documentId The document ID.
     */
    public final void setDocumentId(@Nullable String documentId) {
        this.documentId = documentId;
    }

    /**
     * Sets the identifier associated with the TorvenorViewModel.
     *
     * @param identifier The identifier.
     */
    public final void setIdentifier(@Nullable String identifier) {
        this.identifier = identifier;
    }

    /**
     * Sets the mode of operation associated with the TorvenorViewModel.
     *
     * @param mode The mode of operation.
     */
    public final void setMode(@Nullable String mode) {
        this.mode = mode;
    }

    /**
     * Sets the token ID associated with the TorvenorViewModel.
     *
     * @param tokenId The token ID.
     */
    public final void setTokenId(@Nullable String tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * Sets the transaction ID associated with the TorvenorViewModel.
     *
     * @param txnId The transaction ID.
     */
    public final void setTxnId(@Nullable String txnId) {
        this.txnId = txnId;
    }
}
