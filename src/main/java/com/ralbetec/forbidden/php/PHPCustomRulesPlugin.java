/*
 * Registers ForbiddenFunctionPhpRules as this plugin's only extension when the host calls define.
 */
package com.ralbetec.forbidden.php;

import org.sonar.api.Plugin;

public class PHPCustomRulesPlugin implements Plugin {

    @Override
    public void define(Context context) {
        context.addExtension(ForbiddenFunctionPhpRules.class);
    }

}
