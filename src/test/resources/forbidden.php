<?php
f(); // Noncompliant
g(); // Noncompliant
h();
$o->f();
