/*
 * Tests that defining the rules yields the check's rule in a PHP repository, with BLOCKER severity
 * and a TEXT "method" parameter, and that the check reports calls in a sample PHP file.
 */
package com.ralbetec.forbidden.php;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.sonar.api.server.rule.RulesDefinition;
import org.sonar.plugins.php.api.tests.PHPCheckVerifier;

import com.ralbetec.forbidden.php.checks.ForbiddenFunctionUseCheck;

public class ForbiddenFunctionPhpRulesTest {

    @Test
    public void definesRule() {
        RulesDefinition.Context context = new RulesDefinition.Context();
        ForbiddenFunctionPhpRules rules = new ForbiddenFunctionPhpRules();
        rules.define(context);
        RulesDefinition.Rule rule = context.repository(rules.repositoryKey()).rule(ForbiddenFunctionUseCheck.KEY);
        assertEquals("php", rule.repository().language());
        assertEquals("BLOCKER", rule.severity());
        assertEquals("TEXT", rule.param("method").type().type());
    }

    @Test
    public void flagsListedFunctions() throws Exception {
        ForbiddenFunctionUseCheck check = new ForbiddenFunctionUseCheck();
        Field method = ForbiddenFunctionUseCheck.class.getDeclaredField("method");
        method.setAccessible(true);
        // Reflection sets the check's "method" field, bypassing access checks, to two names, f and
        // g, separated by a newline.
        method.set(check, "f\ng");
        // The verifier runs the check on the file and compares its issues with those the file
        // marks as expected.
        PHPCheckVerifier.verify(new File("src/test/resources/forbidden.php"), check);
    }
}
