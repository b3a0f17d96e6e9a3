/*
 * Registers a PHP rule repository holding the forbidden-function check and hands that same check
 * class to the PHP analyzer. The key from repositoryKey names the repository in define, and
 * checkClasses lists the class whose annotations supply its rule.
 */
package com.ralbetec.forbidden.php;

import java.util.List;

import org.sonar.api.server.rule.RulesDefinition;
import org.sonar.api.server.rule.RulesDefinitionAnnotationLoader;
import org.sonar.plugins.php.api.visitors.PHPCustomRuleRepository;

import com.ralbetec.forbidden.php.checks.ForbiddenFunctionUseCheck;

public class ForbiddenFunctionPhpRules implements RulesDefinition, PHPCustomRuleRepository {

    @Override
    public void define(Context context) {
        NewRepository repository = context.createRepository(repositoryKey(), "php").setName("Forbidden PHP");
        // The rule's key, severity and parameters come from annotations on the check class; done()
        // then completes the repository.
        new RulesDefinitionAnnotationLoader().load(repository, ForbiddenFunctionUseCheck.class);
        repository.done();
    }

    @Override
    public String repositoryKey() {
        return "forbidden-php";
    }

    @Override
    public List<Class<?>> checkClasses() {
        return List.of(ForbiddenFunctionUseCheck.class);
    }
}
