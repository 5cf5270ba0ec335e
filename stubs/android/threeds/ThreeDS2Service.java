package threeds;

import android.content.Context;

import org.emvco.threeds.core.ui.UiCustomization;

/**
 * Stand-in for the 3-D Secure SDK's ThreeDS2Service interface (not served by any registry): the
 * SDK entry point that is initialized once and then creates transactions.
 */
public interface ThreeDS2Service {
    void initialize(Context context, ConfigParameters configParameters, String locale, UiCustomization uiCustomization);

    Transaction createTransaction(String directoryServerId, String messageVersion);
}
