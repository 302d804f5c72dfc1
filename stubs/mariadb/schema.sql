-- Stand-in for the SQL Server database that DBUtils calls: one table of observations and the
-- four stored procedures, for MariaDB. Loaded by stubs/mariadb/start.
CREATE TABLE IF NOT EXISTS observation (
  concept_path VARCHAR(700) NOT NULL,
  concept_name VARCHAR(255) NOT NULL,
  concept_type VARCHAR(10) NOT NULL,   -- 'LB' or 'DGN'
  patient_num INT NOT NULL,
  result DOUBLE,
  start_date DATETIME NOT NULL
);

DELIMITER //

-- Rows of one concept after time ('yyyy/MM/dd HH:mm:ss').
CREATE OR REPLACE PROCEDURE GetConceptData(IN conceptid VARCHAR(700), IN time VARCHAR(30), IN type VARCHAR(10))
BEGIN
  SELECT patient_num, result AS Result, start_date AS start_Date
  FROM observation
  WHERE concept_name = conceptid AND concept_type = type
    AND start_date > STR_TO_DATE(time, '%Y/%m/%d %H:%i:%s')
  ORDER BY patient_num, start_date;
END //

-- The number of such rows; the type 'UNSET' counts every type.
CREATE OR REPLACE PROCEDURE GetConceptDataSize(IN conceptid VARCHAR(700), IN time VARCHAR(30), IN type VARCHAR(10))
BEGIN
  SELECT COUNT(*)
  FROM observation
  WHERE concept_name = conceptid AND (type = 'UNSET' OR concept_type = type)
    AND start_date > STR_TO_DATE(time, '%Y/%m/%d %H:%i:%s');
END //

-- Rows of every concept whose path starts with conceptid.
CREATE OR REPLACE PROCEDURE GetGroupConceptData(IN conceptid VARCHAR(700), IN time VARCHAR(30), IN type VARCHAR(10))
BEGIN
  SELECT patient_num, result AS Result, start_date AS start_Date
  FROM observation
  WHERE LEFT(concept_path, CHAR_LENGTH(conceptid)) = conceptid AND concept_type = type
    AND start_date > STR_TO_DATE(time, '%Y/%m/%d %H:%i:%s')
  ORDER BY patient_num, start_date;
END //

-- One row per concept name under the path key.
CREATE OR REPLACE PROCEDURE GetGroupConcepts(IN `key` VARCHAR(700), IN type VARCHAR(10))
BEGIN
  SELECT DISTINCT concept_name AS ConceptName
  FROM observation
  WHERE LEFT(concept_path, CHAR_LENGTH(`key`)) = `key` AND concept_type = type
  ORDER BY concept_name;
END //

DELIMITER ;
