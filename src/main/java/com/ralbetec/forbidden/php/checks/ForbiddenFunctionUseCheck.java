/*
 * Reports each PHP function call whose callee is a plain namespace name equal to one line of the
 * configurable method property. The property is split into a set of names again on every visited
 * call, and the visitor then descends into the call's children.
 */
package com.ralbetec.forbidden.php.checks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sonar.check.Priority;
import org.sonar.check.Rule;
import org.sonar.check.RuleProperty;
import org.sonar.plugins.php.api.tree.Tree;
import org.sonar.plugins.php.api.tree.declaration.NamespaceNameTree;
import org.sonar.plugins.php.api.tree.expression.ExpressionTree;
import org.sonar.plugins.php.api.tree.expression.FunctionCallTree;
import org.sonar.plugins.php.api.visitors.PHPVisitorCheck;

@Rule(
        key = "ForbiddenFunction",
        priority = Priority.BLOCKER,
        name = "Forbidden function should not be used.",
        tags = "convention",
        description = "Forbidden function should not be used.")
public class ForbiddenFunctionUseCheck extends PHPVisitorCheck {

    // One forbidden function name per line
    @RuleProperty(key = "method", description = "Forbidden function should not be used.", type = "TEXT",
            defaultValue = "")
    private String method;

    public static final String KEY = "ForbiddenFunction";

    @Override
    public void visitFunctionCall(FunctionCallTree tree) {
        ExpressionTree callee = tree.callee();
        Set<String> forbiddenFunctions = new HashSet<>();
        // Used when the property is null or blank, so the set built below is never empty.
        String[] arrayMethod = {""};
        if (method != null && !"".equals(method.trim())) {
            // Lines are not trimmed, so matching is exact and case-sensitive; "exec\nsystem"
            // yields the names exec and system.
            arrayMethod = method.split("\n");
        }
        Collections.addAll(forbiddenFunctions, arrayMethod);
        // Only directly named callees are checked; a callee computed from another expression, such
        // as a variable, is skipped.
        if (callee.is(Tree.Kind.NAMESPACE_NAME)) {
            if (forbiddenFunctions.contains(((NamespaceNameTree) callee).qualifiedName())) {
                context().newIssue(this, callee, "Remove the usage of this forbidden function.");
            }
        }
        // Continues the traversal so calls nested in the arguments are visited too.
        super.visitFunctionCall(tree);
    }
}
