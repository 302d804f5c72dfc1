-- Example rows for the README's start command: three lab tests of two patients in the stand-in
-- database. Running it again replaces them.
DELETE FROM observation WHERE concept_name IN ('Glucose', 'Insulin', 'Sodium');
INSERT INTO observation VALUES
  ('\\i2b2\\Labtests\\Glucose', 'Glucose', 'LB', 1, 5.1, '2010-01-01 08:00:00'),
  ('\\i2b2\\Labtests\\Glucose', 'Glucose', 'LB', 1, 7.8, '2010-01-02 08:00:00'),
  ('\\i2b2\\Labtests\\Glucose', 'Glucose', 'LB', 1, 6.2, '2010-01-03 08:00:00'),
  ('\\i2b2\\Labtests\\Glucose', 'Glucose', 'LB', 2, 9.0, '2010-01-01 08:00:00'),
  ('\\i2b2\\Labtests\\Glucose', 'Glucose', 'LB', 2, 5.5, '2010-01-02 08:00:00'),
  ('\\i2b2\\Labtests\\Glucose', 'Glucose', 'LB', 2, 8.1, '2010-01-03 08:00:00'),
  ('\\i2b2\\Labtests\\Insulin', 'Insulin', 'LB', 1, 8, '2010-01-01 08:00:00'),
  ('\\i2b2\\Labtests\\Insulin', 'Insulin', 'LB', 1, 15, '2010-01-02 08:00:00'),
  ('\\i2b2\\Labtests\\Insulin', 'Insulin', 'LB', 1, 11, '2010-01-03 08:00:00'),
  ('\\i2b2\\Labtests\\Insulin', 'Insulin', 'LB', 2, 20, '2010-01-01 08:00:00'),
  ('\\i2b2\\Labtests\\Insulin', 'Insulin', 'LB', 2, 9, '2010-01-02 08:00:00'),
  ('\\i2b2\\Labtests\\Insulin', 'Insulin', 'LB', 2, 16, '2010-01-03 08:00:00'),
  ('\\i2b2\\Labtests\\Sodium', 'Sodium', 'LB', 1, 140, '2010-01-01 08:00:00'),
  ('\\i2b2\\Labtests\\Sodium', 'Sodium', 'LB', 1, 138, '2010-01-02 08:00:00'),
  ('\\i2b2\\Labtests\\Sodium', 'Sodium', 'LB', 1, 141, '2010-01-03 08:00:00'),
  ('\\i2b2\\Labtests\\Sodium', 'Sodium', 'LB', 2, 137, '2010-01-01 08:00:00'),
  ('\\i2b2\\Labtests\\Sodium', 'Sodium', 'LB', 2, 142, '2010-01-02 08:00:00'),
  ('\\i2b2\\Labtests\\Sodium', 'Sodium', 'LB', 2, 139, '2010-01-03 08:00:00');
