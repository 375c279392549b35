/*
 * Overrides only in, for languages. It returns true when any string in the input list names the
 * same Locale language as the condition value. Every other operator is inherited from
 * DefaultCriteriaDataTypeImpl, and any exception is logged and yields false.
 */
package io.evdezo.core.criteria.datatype;

import io.evdezo.core.criteria.DefaultCriteriaDataTypeImpl;
import io.evdezo.core.logger.HSLLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class LanguageDataType extends DefaultCriteriaDataTypeImpl implements Serializable {


    @Override
    public boolean in(Object currentInputValue, String selectedConditionValue) {
        boolean response = false;
        try {
            if (selectedConditionValue != null && currentInputValue instanceof ArrayList) {
                Locale systemLanguage = new Locale(selectedConditionValue);

                ArrayList<String> selectedLanguages = (ArrayList<String>) currentInputValue;
                for (String language : selectedLanguages) {
                    Locale selectedLanguage = new Locale(language);

                    // Locale lower-cases the language, so "EN" and "en" match.
                    if (systemLanguage.getLanguage().equals(selectedLanguage.getLanguage())) {
                        response = true;
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            HSLLogger.printStackTrace(exception);
        }
        return response;
    }
}
